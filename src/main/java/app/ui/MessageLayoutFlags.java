/*
 * Reads two layout switches by class; each counts as on only when the config reader returns 1.
 */
package app.ui;

public final class MessageLayoutFlags {

    public static boolean isOuterSpaceBetween() {
        return TakoConfigReader.getIntValue(0, MessageOuterSpaceBetween.class) == 1;
    }

    public static boolean isInnerLayoutOpt() {
        return TakoConfigReader.getIntValue(0, MessageInnerLayoutOpt.class) == 1;
    }
}
