/*
 * Base for named events whose toString joins the Kotlin simple class name with name in
 * parentheses. For example, SwitchTabEvent2 yields "SwitchTabEvent2(switch_tab)".
 */
package app.ui;

public abstract class NamedEvent3 {
    public final String name;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain();
        Class<?> type = this.getClass();
        return StringBuilderUtils.toStringValue(builder.append(KClassLookup.getOrCreateKotlinClass(type).getSimpleName()).append('(').append(this.name).append(')'));
    }

    public NamedEvent3(String name) {
        this.name = name;
    }
}
