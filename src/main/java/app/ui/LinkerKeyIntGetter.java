/*
 * Supplier that looks up the user index for the stored key on the wrapper's linker and returns it
 * cast to int and boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LinkerKeyIntGetter extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper owner;
    public final String key;

    @Override
    public final Object invoke() {
        MultiLinkerWrapper wrapper = owner;
        return Integer.valueOf((int) wrapper.linker.getUserIndex(key));
    }

    public LinkerKeyIntGetter(MultiLinkerWrapper wrapper, String key) {
        super(0);
        owner = wrapper;
        this.key = key;
    }
}
