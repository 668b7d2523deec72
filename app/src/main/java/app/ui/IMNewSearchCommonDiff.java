/*
 * An immutable record of three flags saying whether the avatar, the nickname and the content
 * differ. Equality, hashing and the text form are all built from these three flags alone, so two
 * instances with the same flags are interchangeable.
 */
package app.ui;

public final class IMNewSearchCommonDiff
{
    public final boolean isAvatarChanged;
    public final boolean isNicknameChanged;
    public final boolean isContentChanged;

    public IMNewSearchCommonDiff(boolean isAvatarChanged, boolean isNicknameChanged, boolean isContentChanged)
    {
        this.isAvatarChanged = isAvatarChanged;
        this.isNicknameChanged = isNicknameChanged;
        this.isContentChanged = isContentChanged;
    }

    /**
     * Checks the flags one at a time and returns false at the first mismatch; any object that is
     * not this type is never equal.
     */
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof IMNewSearchCommonDiff))
        {
            return false;
        }
        IMNewSearchCommonDiff diff = (IMNewSearchCommonDiff) obj;

        if (this.isAvatarChanged != diff.isAvatarChanged) return false;
        if (this.isNicknameChanged != diff.isNicknameChanged) return false;
        if (this.isContentChanged != diff.isContentChanged) return false;

        return true;
    }

    public final int hashCode()
    {
        // Folds the flags in declaration order with multiplier 31, so instances that equals treats
        // as equal also hash alike.
        int result = ViewUtils5.hashBoolean(this.isAvatarChanged);
        result = (result * 31) + ViewUtils5.hashBoolean(this.isNicknameChanged);
        result = (result * 31) + ViewUtils5.hashBoolean(this.isContentChanged);
        return result;
    }

    public final String toString()
    {
        // With flags true, false, false this gives IMNewSearchCommonDiff(isAvatarChanged=true,
        // isNicknameChanged=false, isContentChanged=false).
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("IMNewSearchCommonDiff(isAvatarChanged=");
        sb.append(this.isAvatarChanged);
        sb.append(", isNicknameChanged=");
        sb.append(this.isNicknameChanged);
        sb.append(", isContentChanged=");
        sb.append(this.isContentChanged);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
