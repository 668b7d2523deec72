/*
 * Prints the message to standard output after the abmock prefix, but only while ConfigManager2
 * reports itself enabled.
 */
package app.ui;

public final class AbMockLog {
    public static final void log(String message) {
        boolean enabled = ConfigManager2.getInstance().isEnabled();
        if (enabled) {
            StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("@=>abmock  ")
                .append(message);
            String s = StringBuilderUtils.finish(sb);
            System.out.println((Object) s);
        }
    }
}
