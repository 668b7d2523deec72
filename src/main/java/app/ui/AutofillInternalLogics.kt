/*
 * Supplies RichAdLogger with a fixed table of InternalLogic entries. Each entry is keyed by an
 * AutofillKeys entry and produces a trigger that writes a value under a key. Seven entries derive
 * that value from the extra they receive, four write constants, and one writes the cached flag
 * that says whether autofill was called. AdLoadCallback builds one of these loggers from the
 * banner's log params just before calling logAd.
 */
package app.ui

/**
 * The varargs are spread unchanged into the RichAdLogger constructor.
 */
class AutofillInternalLogics(
    vararg extraParams: Any?
) : RichAdLogger(*extraParams) {
    /**
     * Traced mappings: a paymentInfoStatus of "no_default" writes infoType "available", while any
     * unlisted string writes null. contactInfoStatus and cardInfoStatus both write
     * autofillFieldTypeShown, turning "no_info", "unusable" and "no_default" into "1", "2" and "3"
     * and anything else into an empty string. The two count entries write back under their own
     * key, so a count of 3 becomes "3".
     */
    val logics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(AutofillKeys.autofillAddressStatus) { extra, _ ->
            TextTrigger(
                key = AutofillKeys.autofillCardStatus,
                value = extra.value<AutofillAddressState>()?.jsonValue
            )
        },
        InternalLogic(AutofillKeys.autofillCardStatus) { extra, _ ->
            StringTrigger(
                key = AutofillKeys.autofillSessionId,
                value = extra.value<String>()
            )
        },
        InternalLogic(AutofillKeys.autofillSessionId) { _, eventDefinition ->
            TextTrigger(
                key = AutofillKeys.hasAutofillBefore,
                value = (AutofillLogParamsCache.isAutofillCalled).toString()
            )
        },
        InternalLogic(AutofillKeys.autofillFields) { _, _ ->
            TextTrigger(key = AutofillKeys.autofillFieldStatus, value = "1")
        },
        InternalLogic(AutofillKeys.infoType) { _, _ ->
            TextTrigger(key = AutofillKeys.noKeyReason, value = "0")
        },
        InternalLogic(AutofillKeys.currentKey) { _, _ ->
            TextTrigger(key = AutofillKeys.hasNewKey, value = "1")
        },
        InternalLogic(AutofillKeys.autofillFieldsShown) { _, _ ->
            TextTrigger(key = AutofillKeys.isFirstTimeTriggerAutofill, value = "0")
        },
        InternalLogic(AutofillKeys.paymentInfoStatus) { extra, _ ->
            TextTrigger(
                key = AutofillKeys.infoType,
                value = when (extra.value<String>()) {
                    "no_info" -> "no_info"
                    "unusable" -> "unusable"
                    "no_default" -> "available"
                    else -> null
                }
            )
        },
        InternalLogic(AutofillKeys.contactInfoStatus) { extra, _ ->
            TextTrigger(
                key = AutofillKeys.autofillFieldTypeShown,
                value = when (extra.value<String>()) {
                    "no_info" -> "1"
                    "unusable" -> "2"
                    "no_default" -> "3"
                    else -> ""
                }
            )
        },
        InternalLogic(AutofillKeys.cardInfoStatus) { extra, _ ->
            TextTrigger(
                key = AutofillKeys.autofillFieldTypeShown,
                value = when (extra.value<String>()) {
                    "no_info" -> "1"
                    "unusable" -> "2"
                    "no_default" -> "3"
                    else -> ""
                }
            )
        },
        InternalLogic(AutofillKeys.autofillPaymentCount) { extra, _ ->
            TextTrigger(key = AutofillKeys.autofillPaymentCount, value = extra.value<Int>().toString())
        },
        InternalLogic(AutofillKeys.autofillContactCount) { extra, _ ->
            TextTrigger(key = AutofillKeys.autofillContactCount, value = extra.value<Int>().toString())
        }
    )

    /**
     * Returns the same array that was built at construction, so every read sees one table per
     * logger instance.
     */
    override val internalLogics: Array<InternalLogic<*>>
        get() = logics
}
