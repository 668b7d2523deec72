/*
 * Mutable key made of a name, scope, group name and request kind. toString renders it as
 * scope$groupName.name, the form GroupKeyParser reads back.
 */
package app.ui;

public final class GroupKey {
    public static final int DEFAULT_FLAGS = 0;
    public String name;
    public String scope;
    public String groupName;
    public DecisionRequest requestType;

    /**
     * With these defaults a fresh key prints as "default$" followed by the EPI group name, a dot
     * and nothing after the dot.
     */
    public GroupKey() {
        this.name = "";
        this.scope = "default";
        this.groupName = DecisionGroup.EPI.getGroupName();
        this.requestType = DecisionRequest.APP;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append(scope)
                .append('$')
                .append(groupName)
                .append('.')
                .append(name);
        return StringBuilderPool.release(sb);
    }
}
