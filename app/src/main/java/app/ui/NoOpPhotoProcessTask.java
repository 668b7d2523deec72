/*
 * A PhotoProcessTask with a Unit result that holds no fields or data of its own.
 */
package app.ui;

import kotlin.Unit;

public final class NoOpPhotoProcessTask extends PhotoProcessTask<Unit> {
}
