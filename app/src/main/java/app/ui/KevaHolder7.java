/*
 * Holds one mutable static Keva reference, which is null until some code assigns it.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class KevaHolder7 {

    public static Keva keva;
}
