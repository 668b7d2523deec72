/*
 * Empty final holder class that declares no members or constants.
 */
package app.ui;

public final class FaceDetectTaskConstants {
}
