package app.ui;

/**
 * Groups fixed-size double arrays for a quaternion and for three-component scale, skew, Euler
 * angles and translation, plus a helper that zeroes arrays.
 */
public final class MatrixBuffers {
    public final double[] quaternion = new double[4];
    public final double[] scale = new double[3];
    public final double[] skew = new double[3];
    public final double[] eulerAngles = new double[3];
    public final double[] translation = new double[3];

    public static void clearArray(double[] array) {
        for (int i = 0; i < array.length; i++) {
            array[i] = 0.0;
        }
    }
}
