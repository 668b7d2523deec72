/*
 * Runs one of two candidate lookups for an address-edit screen, chosen by type: 0 asks
 * AddressEditViewModel for candidates of the current field and hands results to a
 * CandResultHandler, and 1 launches a DistrictSearchTask against the region helper's edit text.
 * The two constructors put the helper and the view model into swapped fields (source and target),
 * so each request method casts those fields in the order its constructor stored them. run wraps
 * each path so exceptions that ExceptionFilter reports as ignorable are swallowed and all others
 * are rethrown; any other type does nothing.
 */
package Y

import X.ApiCallHooks
import X.CallerTag
import X.CandResultHandler
import X.ExceptionFilter
import X.SearchEditText
import X.StringChecks
import X.TraceLogger
import X.ViewCoroutines
import android.widget.EditText
import com.ss.android.ugc.aweme.ecommerce.base.address.candinput.CandHelper
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import kotlin.jvm.internal.AwS44S1300000_5
import kotlin.text.a0
import unnamed.DistrictSearchTask
import unnamed.RegionCandHelper

open class CandRequestRunnable : Runnable {
    @JvmField val type: Int
    @JvmField var fieldType: String?
    @JvmField var source: Any?
    @JvmField var target: Any?
    @JvmField var editText: Any?
    @JvmField var inputIndex: Int

    /**
     * Builds the type-0 form: source holds the view model and target the CandHelper, matching the
     * casts in requestCandShow.
     */
    constructor(
        inputIndex: Int,
        editText: EditText?,
        helper: CandHelper?,
        model: AddressEditViewModel?,
        fieldType: String?,
        type: Int
    ) {
        this.type = type
        this.fieldType = fieldType
        this.source = model
        this.target = helper
        this.editText = editText
        this.inputIndex = inputIndex
    }

    /**
     * Builds the region form: source holds the RegionCandHelper and target the view model, as
     * requestRegionCand casts them; inputIndex is always 1 here.
     */
    constructor(
        helper: RegionCandHelper?,
        editText: SearchEditText?,
        model: AddressEditViewModel?,
        fieldType: String?,
        type: Int
    ) {
        this.type = type
        this.source = helper
        this.target = model
        this.editText = editText
        this.fieldType = fieldType
        this.inputIndex = 1
    }

    fun requestCandShow() {
        val field = this.fieldType
        // Zip code and address detail share the "address" candidate type
        val candType = if (field == "zipcode" || this.fieldType == "address_detail") {
            "address"
        } else {
            field
        }

        // The query is the model's address detail text only when this field is address_detail and
        // that text passes StringChecks.hasText; every other case sends null.
        val query = if (this.fieldType == "address_detail" &&
            StringChecks.hasText((source as AddressEditViewModel).addressDetailText)
        ) {
            (source as AddressEditViewModel).addressDetailText
        } else {
            null
        }

        val model = source as AddressEditViewModel
        val currentField = this.fieldType
        val helper = target as CandHelper
        val text = editText as EditText
        val index = inputIndex
        AddressEditViewModel.requestCandWithDefaults(
            model,
            candType,
            currentField,
            query,
            CandResultHandler(index, text, helper, model, currentField),
            8
        )
    }

    /**
     * Takes the edit text's current content through ApiCallHooks.getText and a0.LJJZZI as the
     * query; the search is launched only when the helper's own editText is non-null, otherwise the
     * call does nothing.
     */
    fun requestRegionCand() {
        val helper = source as RegionCandHelper
        val model = target as AddressEditViewModel
        val query = a0.LJJZZI(
            ApiCallHooks.getText(editText as EditText, CallerTag("Rjp5VQ00fMvSUX8kSQKBdA==", null))
        ).toString()
        val field = this.fieldType
        val regionHelper = source as RegionCandHelper
        val text = editText as EditText
        val regionModel = target as AddressEditViewModel
        val index = inputIndex
        val onResult = AwS44S1300000_5(index, regionHelper, text, regionModel, field, 9)
        val regionText = helper.editText
        if (regionText != null) {
            ViewCoroutines.launch(regionText, DistrictSearchTask(query, model, field, onResult, null))
        }
    }

    final override fun run() {
        when (type) {
            0 -> runCandShow(this)
            1 -> runRegionCand(this)
            else -> return
        }
    }

    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

    companion object {
        @JvmStatic
        fun runCandShow(r: CandRequestRunnable) {
            // An ignorable exception still reaches TraceLogger.end, but a rethrown one skips it.
            TraceLogger.begin("CandHelper@42bd.requestCandShow\$1")
            try {
                r.requestCandShow()
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) throw t
            }
            TraceLogger.end("CandHelper@42bd.requestCandShow\$1")
        }

        @JvmStatic
        fun runRegionCand(r: CandRequestRunnable) {
            try {
                r.requestRegionCand()
                return
            } catch (t: Throwable) {
                if (!ExceptionFilter.isIgnorable(t)) throw t
                return
            }
        }
    }
}
