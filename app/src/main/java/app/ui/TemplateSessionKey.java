/*
 * Marker interface with no methods; TemplateSessionBindingAlt implements it.
 */
package app.ui;

public interface TemplateSessionKey
{
}
