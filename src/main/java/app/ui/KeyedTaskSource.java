/*
 * Popup policy whose key is fixed at construction; it returns 1 as the maximum show count and 0 as
 * the start time.
 */
package app.ui;

public final class KeyedTaskSource extends KevaPopupPolicy
{
    public final String key;
    
    public KeyedTaskSource(@org.jetbrains.annotations.NotNull final String key) {
        super();
        this.key = key;
    }
    
    @org.jetbrains.annotations.NotNull
    @Override
    public String getKey() {
        return this.key;
    }
    
    @Override
    public int getMaxShowCount() {
        return 1;
    }
    
    @Override
    public long getStartTime() {
        return 0L;
    }
}
