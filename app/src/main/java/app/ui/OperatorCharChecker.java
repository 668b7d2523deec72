/*
 * Classifies single characters as operator characters. The stored text field is kept, but
 * isOperatorChar never reads it.
 */
package app.ui;

public final class OperatorCharChecker {
    public final String text;

    public OperatorCharChecker(String text) {
        this.text = text;
    }

    public static boolean isOperatorChar(char c) {
        // Exactly eight characters return true: ! $ ^ ~ < = > ?. Every other character, such as +
        // or -, returns false.
        switch (c) {
            case '!':
            case '$':
            case '^':
            case '~':
                return true;
            default:
                switch (c) {
                    case '<':
                    case '=':
                    case '>':
                    case '?':
                        return true;
                    default:
                        return false;
                }
        }
    }
}
