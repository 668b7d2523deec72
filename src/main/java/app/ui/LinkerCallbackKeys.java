/*
 * Builds a key from LINKER's value followed by "_callback_900". For example, a value of "x" gives
 * "x_callback_900".
 */
package app.ui;

public final class LinkerCallbackKeys 
{
    public static final String getCallbackKey() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        StringBuilder part1 = builder.append(LinkModule.LINKER.getValue());
        StringBuilder part2 = part1.append('_');

        final String callbackStr = "callback";

        StringBuilder part3 = part2.append(callbackStr);
        StringBuilder part4 = part3.append('_');
        // The int 900 is appended as its decimal digits, so the key ends in "_900".
        StringBuilder part5 = part4.append(900);
        String result = StringBuilderUtils.build(part5);

        return result;
    }
}
