/*
 * Callback contract that pairs parsing a string into floats with binding an AvatarView5.
 */
package app.ui;

public interface MetricsCallback {
    float[] parseFloats(String str);

    void bindAvatarView(AvatarView5 avatarView);
}
