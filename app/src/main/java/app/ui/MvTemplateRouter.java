/*
 * Final class declaring no members, so it has no state or behaviour.
 */
package app.ui;

public final class MvTemplateRouter
{
}
