/*
 * Builds the string tags and int ids that name a business's node views inside the avatar
 * component. Each key joins the business type string, the node type string and a label. The label
 * comes from an explicit string, an AvatarNodeSpec label or an AvatarTextUIData identifier. The
 * int forms are the hashCode of the built string.
 */
package app.ui;

public final class AvatarViewTags {
    public static String buildViewTag(BusinessType businessType, AvatarNodeType avatarNodeType, AvatarLayoutSpec avatarLayoutSpec, BusinessState businessState) {
        String str;
        String str2;
        // Only the tag includes the business state's string; the int ids leave it out.
        StringBuilder append = StringBuilderUtils.newBuilder().append(businessType.getString()).append(avatarNodeType.getString());
        String string = null;
        if (businessState != null) {
            string = businessState.getString();
        }
        // For a null state, StringBuilder.append(null String) appends the four letters null, so
        // the tag still has a state segment.
        StringBuilder append2 = append.append(string);
        // Label order: an AvatarNodeSpec with a non-null label comes first, then an
        // AvatarTextUIData identifier. Any other spec, a null spec or a null identifier adds
        // nothing.
        if (!(avatarLayoutSpec instanceof AvatarNodeSpec) || (str = ((AvatarNodeSpec) avatarLayoutSpec).label) == null) {
            if (avatarLayoutSpec instanceof AvatarTextUIData) {
                AvatarTextUIData avatarTextUIData = (AvatarTextUIData) avatarLayoutSpec;
                str = avatarTextUIData != null ? avatarTextUIData.identifier : null;
                str2 = str == null ? "" : str;
            } else {
                str2 = "";
            }
        } else {
            str2 = str;
        }
        return StringBuilderUtils.build(append2.append(str2));
    }

    public static final int hashForId(BusinessType businessType, AvatarNodeType avatarNodeType, String str) {
        String str2 = str;
        // A null id is treated as empty, so hashForId(t, n, null) equals hashForId(t, n, "").
        if (str == null) {
            str2 = "";
        }
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(businessType.getString()).append(avatarNodeType.getString()).append(str2)).hashCode();
    }

    public static final int hashForNode(BusinessType businessType, AvatarNodeType avatarNodeType, AvatarLayoutSpec avatarLayoutSpec, String str) {
        String str2 = str;
        // An explicit str wins over the spec. With no str, the same label order as buildViewTag
        // applies.
        if (str == null) {
            if (avatarLayoutSpec instanceof AvatarNodeSpec) {
                str2 = ((AvatarNodeSpec) avatarLayoutSpec).label;
            }
            if (str2 == null && avatarLayoutSpec instanceof AvatarTextUIData) {
                str2 = ((AvatarTextUIData) avatarLayoutSpec).identifier;
            }
            if (str2 == null) {
                str2 = "";
            }
        }
        // With a non-null str this equals hashForId for the same type, node and str, because both
        // hash the same joined string.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(businessType.getString()).append(avatarNodeType.getString()).append(str2)).hashCode();
    }
}
