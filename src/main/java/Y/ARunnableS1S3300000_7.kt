/*
 * Runs a draft save for one of two exit controllers, chosen by kind and wrapped in TraceLogger
 * begin and end markers. Both paths call the controller's static saveDraft with a null second
 * argument, the value 3, and a new AwS8S3300000_7 that carries the stored event name, draft
 * strings and both callbacks, plus a selector of 1 for EditExitController or 2 for
 * UnitedEditExitController. Any Throwable is rethrown unless ExceptionFilter.isHandled accepts it.
 */
package Y

import app.ui.EditExitController
import app.ui.ExceptionFilter
import app.ui.TraceLogger
import app.ui.UnitedEditExitController

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS29S0310000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS8S3300000_7

class ARunnableS1S3300000_7 : Runnable {
	@JvmField
	val kind: Int
	@JvmField
	var controller: Any?
	@JvmField
	var eventName: String?
	@JvmField
	var draftParam: String?
	@JvmField
	var draftExtra: String?
	@JvmField
	var onSuccess: Any?
	@JvmField
	var onError: Any?

	constructor(
		controller: EditExitController?,
		eventName: String?,
		draftParam: String?,
		draftExtra: String?,
		onSuccess: Function0<*>?,
		onError: Function1<*, *>?,
		kind: Int,
	) {
		this.kind = kind
		this.controller = controller
		this.eventName = eventName
		this.draftParam = draftParam
		this.draftExtra = draftExtra
		this.onSuccess = onSuccess
		this.onError = onError
	}

	/**
	 * This constructor fixes eventName to "clickPopupFromEdit" instead of taking it from the
	 * caller.
	 */
	constructor(
		controller: UnitedEditExitController?,
		draftParam: String?,
		draftExtra: String?,
		onSuccess: AwS401S0200000_7?,
		onError: AwS29S0310000_7?,
		kind: Int,
	) {
		this.kind = kind
		this.controller = controller
		this.eventName = "clickPopupFromEdit"
		this.draftParam = draftParam
		this.draftExtra = draftExtra
		this.onSuccess = onSuccess
		this.onError = onError
	}

	/**
	 * The kind must match the constructor's controller type: kind 0 casts controller to
	 * EditExitController and kind 1 to UnitedEditExitController, and any other kind does nothing.
	 */
	override fun run() {
		when (kind) {
			0 -> runSaveDraftWithNewCreationId(this)
			1 -> runSaveDraftWithNewCreationIdUnited(this)
		}
	}

	override fun toString(): String {
		return kind.toString() + "_" + super.toString()
	}

	companion object {
		@JvmStatic
		fun runSaveDraftWithNewCreationId(`$this`: ARunnableS1S3300000_7) {
			TraceLogger.begin("EditExitController@7e76.saveDraftWithNewCreationId$2")
			try {
				// onSuccess and onError are stored untyped and cast back to Function0 and
				// Function1 when handed on, so the AwS401S0200000_7 and AwS29S0310000_7 values
				// given to the second constructor pass only if they implement those interfaces.
				val controller = `$this`.controller as EditExitController?
				EditExitController.saveDraft(
					controller,
					null,
					AwS8S3300000_7(
						controller,
						`$this`.eventName,
						`$this`.draftParam,
						`$this`.draftExtra,
						`$this`.onSuccess as Function0<*>?,
						`$this`.onError as Function1<*, *>?,
						1,
					),
					3,
				)
			} catch (anyError: Throwable) {
				if (!ExceptionFilter.isHandled(anyError)) {
					throw anyError
				}
			}
			TraceLogger.end("EditExitController@7e76.saveDraftWithNewCreationId$2")
		}

		@JvmStatic
		fun runSaveDraftWithNewCreationIdUnited(`$this`: ARunnableS1S3300000_7) {
			TraceLogger.begin("UnitedEditExitController@e758.saveDraftWithNewCreationId$2")
			try {
				val controller = `$this`.controller as UnitedEditExitController?
				UnitedEditExitController.saveDraft(
					controller,
					null,
					AwS8S3300000_7(
						controller,
						`$this`.eventName,
						`$this`.draftParam,
						`$this`.draftExtra,
						`$this`.onSuccess as Function0<*>?,
						`$this`.onError as Function1<*, *>?,
						2,
					),
					3,
				)
			} catch (anyError: Throwable) {
				if (!ExceptionFilter.isHandled(anyError)) {
					throw anyError
				}
			}
			TraceLogger.end("UnitedEditExitController@e758.saveDraftWithNewCreationId$2")
		}
	}
}
