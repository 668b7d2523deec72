/*
 * Maps an integer code to its AccessCriteriaType2 by a linear scan over the values, falling back
 * to the unknown type.
 */
package app.ui;

public final class GroupAccessCriteriaTypeResolver {

    /**
     * A null code matches nothing, so it also returns GROUP_ACCESS_CRITERIA_TYPE_UNKNOWN.
     */
    public static AccessCriteriaType2 resolveAccessCriteriaType(Integer code) {
        for (AccessCriteriaType2 accessCriteriaType : AccessCriteriaType2.values()) {
            if (code != null && accessCriteriaType.getValue() == code) {
                return accessCriteriaType;
            }
        }
        return AccessCriteriaType2.GROUP_ACCESS_CRITERIA_TYPE_UNKNOWN;
    }

}
