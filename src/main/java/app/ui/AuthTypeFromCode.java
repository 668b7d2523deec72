/*
 * Turns an optional integer code into an AliasPermissionType. A null code is treated as 0, and any
 * code missing from the type's map falls back to FOLLOWER.
 */
package app.ui;

// Converter for auth type codes
public final class AuthTypeFromCode {
    public static AliasPermissionType fromCode(Integer code) {
        int codeValue = code != null ? code : 0;

        AliasPermissionType type = AliasPermissionType.map.get(codeValue);
        if (type == null) {
            type = AliasPermissionType.FOLLOWER;
        }
        return type;
    }
}
