/*
 * Event source that resolves the prompt for a cell tag within a template context.
 */
package app.ui;

public interface PolicyProvider extends EventSource4<Object> {
    public abstract BasePrompt<?> resolveCell(FcpStandardTemplateContextWrapper context, String cellTag);
}
