/*
 * Picks four bubble corner radii from the side flag and whether the item stands alone. A device
 * flag can force all four to one uniform value.
 */
package app.ui;

public final class CornerRadiiResolver {

  public static CornerRadii resolve(boolean isMe, boolean isOnlyOne, boolean isRTL) {
    if (DeviceFlags2.isUniformCornerEnabled()) {
      return new CornerRadii(Dimens2.uniformSpacing, Dimens2.uniformSpacing, Dimens2.uniformSpacing, Dimens2.uniformSpacing);
    }

    // Right-to-left flips the side: isMe=true with isRTL=true gives false, so the small radii move
    // to the opposite corners. With isOnlyOne set, both top radii stay large and only one bottom
    // corner is small.
    isMe = isMe ^ isRTL;

    final float LTr = !isOnlyOne && !isMe ? Dimens2.smallSpacing : Dimens2.largeSpacing; // Top Left
    final float RTr = !isOnlyOne && isMe ? Dimens2.smallSpacing : Dimens2.largeSpacing; // Top Right
    final float LBr = isMe ? Dimens2.smallSpacing : Dimens2.largeSpacing; // Bottom Left
    final float RBr = !isMe ? Dimens2.smallSpacing : Dimens2.largeSpacing; // Bottom Right

    return new CornerRadii(LTr, RTr, LBr, RBr);
  }
}
