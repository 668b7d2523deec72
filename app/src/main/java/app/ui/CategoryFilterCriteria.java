/*
 * Category criterion that wraps one ConversationCategory and is always active; equality, hashing
 * and text all come from the category alone, so criteria built from the same category are
 * interchangeable in comparisons and as keys.
 */
package app.ui;

public final class CategoryFilterCriteria extends ConversationFilterCriteria {
    public final ConversationCategory category;
    public final boolean active;

    public CategoryFilterCriteria(ConversationCategory category) {
        this.category = category;
        this.active = true;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CategoryFilterCriteria)) return false;
        
        CategoryFilterCriteria other = (CategoryFilterCriteria) obj;
        // Categories are compared by reference, so they must be the same object to match.
        return this.category == other.category;
    }

    @Override
    public int hashCode() {
        // A null category makes this throw NullPointerException, while equals still compares it by
        // reference.
        return this.category.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder()
                .append("Equals(category=")
                .append(this.category)
                .append(")");
        return StringBuilderUtils.toStringResult(sb);
    }
}
