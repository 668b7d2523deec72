/*
 * Holds only a shared INSTANCE, and the class declares no other members.
 */
package app.ui;

public final class TemplateHelper {
    public static final TemplateHelper INSTANCE = new TemplateHelper();
}
