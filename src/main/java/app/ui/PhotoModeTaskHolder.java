/*
 * Plain holder pairing a PhotoModeController with a finish Subject.
 */
package app.ui;

import kotlin.Unit;

public final class PhotoModeTaskHolder {

	public PhotoModeController controller;
	public Subject<Unit> finishSubject;

	public PhotoModeTaskHolder() {
		super();
	}
}
