/*
 * Pairs a category id with whether it is subscribed, as an immutable value compared and hashed on
 * both fields.
 */
package app.ui;

public final class CategoryState {
    public final int categoryId;

    public final boolean isSubscribed;

    public CategoryState(int categoryId, boolean isSubscribed) {
        this.categoryId = categoryId;
        this.isSubscribed = isSubscribed;
    }

    @Override
    public final int hashCode() {
        // The id is scaled by 31 before the flag's hash is added; for example, id 2 contributes
        // 62, which keeps different ids apart when the flag matches.
        return HashUtils.hashBoolean(this.isSubscribed) + (this.categoryId * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.obtain().append("CategoryState(categoryId=");
        builder.append(this.categoryId);
        builder.append(", isSubscribed=");
        builder.append(this.isSubscribed);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryState)) {
            return false;
        }
        CategoryState categoryState = (CategoryState) obj;
        // Both fields must match, so the same id with a different subscribed flag counts as a
        // different state.
        return this.categoryId == categoryState.categoryId && this.isSubscribed == categoryState.isSubscribed;
    }
}
