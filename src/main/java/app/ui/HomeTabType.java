/*
 * Base for named home tab types. toString gives the runtime class's simple name followed by the
 * type name, for example FollowHomeTab(homepage_follow).
 */
package app.ui;

public abstract class HomeTabType {
    public final String typeName;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ReflectionFactoryHolder.createKClass(getClass()).getSimpleName()).append('(').append(this.typeName).append(')'));
    }

    public HomeTabType(String str) {
        this.typeName = str;
    }
}
