/*
 * Immutable pairing of a result type and a branch with field-wise equality, a combined hash and a
 * string form.
 */
package app.ui;

public final class BindCardResult {

    public final BindCardResultType result;

    public final BindBranch branch;

    public BindCardResult(BindCardResultType bindCardResultType, BindBranch bindBranch) {
        this.result = bindCardResultType;
        this.branch = bindBranch;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BindCardResult)) {
            return false;
        }
        BindCardResult bindCardResult = (BindCardResult) obj;
        // Compares both fields by reference identity.
        return this.result == bindCardResult.result && this.branch == bindCardResult.branch;
    }

    public int hashCode() {
        // Calls hashCode on both fields, so a null result or branch throws NullPointerException
        // here even though equals accepts it.
        return (this.result.hashCode() * 31) + this.branch.hashCode();
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("BindCardResult(result=").append(this.result).append(", branch=").append(this.branch).append(')'));
    }
}
