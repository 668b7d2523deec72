/*
 * Maps a tension and friction pair to stiffness and damping. Both inputs are scaled linearly;
 * friction picks one of three cubic curves that feeds damping, and friction alone sets stiffness.
 */
package app.ui;

import kotlin.Pair;

public final class SpringConverter {

    public static final Pair<Double, Double> toStiffnessDamping(double tension, double friction) {
        // Girdileri 0.0 - 0.8 ve 0.5 - 200 aralıklarına eşle
        double averageTension = 0.0 + ((tension / 1.7) - 0.0) / (20.0 - 0.0) * (0.8 - 0.0);
        // Friction 0 maps to 0.5 and friction 34 maps to 200, with no clamping for inputs outside
        // that span.
        double actualFriction = 0.5 + ((friction / 1.7) - 0.0) / (20.0 - 0.0) * (200.0 - 0.5);

        double middle = 0.0;
        double s = 0.0;
        if (actualFriction <= 18.0) {
            s = Math.pow(actualFriction, 3) * 0.0007 - Math.pow(actualFriction, 2) * 0.031 + 0.64 * actualFriction;
            middle = 1.28;
        } else if (actualFriction > 18 && actualFriction <= 44) {
            s = Math.pow(actualFriction, 3) * 4.4e-05 - Math.pow(actualFriction, 2) * 0.006 + 0.36 * actualFriction;
            middle = 2.0;
        } else if (actualFriction > 44) {
            s = Math.pow(actualFriction, 3) * 4.5e-07 - Math.pow(actualFriction, 2) * 0.000332 + 0.1078 * actualFriction;
            middle = 5.84;
        } else {
            // Reached only for NaN friction, since every comparison with NaN is false.
            throw new IllegalArgumentException("Invalid stiffness value");
        }

        // Damping ve Stiffness hesaplamaları
        double t = averageTension;
        double w = 2 * t - t * t;
        double b = 0.01 * w + (1.0 - w) * (s + middle);
        double damping = (b - 8.0) / 2.0 * 6.0 + 25.0;
        // Friction alone sets this: actualFriction 30 gives 194, and each further 50 adds 181.
        double stiffness = (actualFriction - 30.0) / 50.0 * 181.0 + 194.0;

        // Stiffness comes first in the Pair: tension 17 and friction 17 give t 0.4, actualFriction
        // 100.25, s near 7.92, damping near 15.88 and stiffness near 448.3.
        return new Pair<>(stiffness, damping);
    }
}
