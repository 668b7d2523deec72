/*
 * Mutable holder with public token, name, email, enabled flag and mode fields.
 */
package app.ui;

public final class AuthParams3 {
    public String tokenId;
    public String displayName;
    public String email;
    public String token;
    public boolean enabled;
    public int mode;
}
