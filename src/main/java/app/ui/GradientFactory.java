/*
 * Builds shader uniforms for a two-color gradient from an optional start color and an optional end
 * color.
 */
package app.ui;

import java.util.List;

public final class GradientFactory {
  public static TuxShaderUniforms createGradient(Integer start, Integer end) {
      // A null color falls back to -0x1000000, which equals 0xFF000000, opaque black.
      int startColor = start != null ? start.intValue() : -0x1000000;
      int endColor = end != null ? end.intValue() : -0x1000000;
      List positions = ListUtils16.listOf((Object[])new Float[] { Float.valueOf(2.5F), Float.valueOf(1.9F) });
      return new TuxShaderUniforms(1F, -0.68F, null, positions, startColor, endColor, -0x1000000, -0x1000000, -0x1000000, 1F, 1F, 8);
   }
}
