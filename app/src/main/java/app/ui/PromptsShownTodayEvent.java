/*
 * Stateless named key whose name is prompts_shown_today, used through its single shared instance.
 */
package app.ui;

public final class PromptsShownTodayEvent implements NamedKey {
    public static final PromptsShownTodayEvent INSTANCE = new PromptsShownTodayEvent();

    @Override
    public final String getName() {
        return "prompts_shown_today";
    }
}
