/*
 * Draws a border line before the content or places an item, chosen by kind; first and second hold
 * the values captured for that kind, and the invoke argument supplies the scope. Kind 0 expects a
 * DrawContentScope and kind 1 a BuilderScope; any other kind returns null.
 */
package Y;

import app.ui.BorderStyle2;
import app.ui.BuilderScope;
import app.ui.ColorValue;
import app.ui.DrawContentScope;
import app.ui.DrawUtils;
import app.ui.IntHolder;
import app.ui.Placeable;
import app.ui.ValueHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 合并的 lambda：按 kind 选择执行哪一段逻辑。
public class AObjectS314S0200000_23 implements Function1 {
  public final int kind;
  public Object first;
  public Object second;

  public AObjectS314S0200000_23(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        BorderStyle2 borderStyle = (BorderStyle2) this.first;
        ValueHolder2 colorHolder = (ValueHolder2) this.second;
        DrawContentScope scope = (DrawContentScope) obj;
        // The line's offset comes from half the border width scaled by 0.875, so a width of 8
        // gives half 4 and an offset argument of 3.5.
        float half = borderStyle.width / 2;
        // A transparent color skips the line, but drawContent below still runs, so the content is
        // drawn in both cases.
        if (!ColorValue.isEqual(((ColorValue) colorHolder.getValue()).value, ColorValue.TRANSPARENT)) {
          DrawUtils.drawBorderLine(scope, ((ColorValue) colorHolder.getValue()).value, scope.scaledOffset(half * 0.875f), 0L, null, 124);
        }
        scope.drawContent();
        return Unit.INSTANCE;
      case 1:
        Placeable placeable = (Placeable) this.first;
        IntHolder yCenter = (IntHolder) this.second;
        // Places the item at x 0 and at the y held in yCenter, read when invoke runs, so later
        // changes to the holder take effect.
        BuilderScope.placeItem((BuilderScope) obj, placeable, 0, yCenter.element);
        return Unit.INSTANCE;
      default:
        return null;
    }
  }
}
