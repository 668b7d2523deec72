/*
 * Contract for painting a TuxButton's background in a given color.
 */
package app.ui;

public interface PrimaryButtonApi extends PriceBinder2<FloatProvider3> {
   void apply(TuxButton view, int color);
}
