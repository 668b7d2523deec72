/*
 * Empty final class whose only member is one eagerly created shared INSTANCE.
 */
package app.ui;

public final class MvTemplateFactory
{
    public static final MvTemplateFactory INSTANCE = new MvTemplateFactory();
}
