/*
 * Binds one address-form row whose value is picked from a region list rather than typed, and
 * writes the picked regions back into the row and the shared edit view model. bind must run first:
 * it stores fieldState, lays out the row for its key and wires throttled clicks to onPickerOpened.
 * A selection then arrives through applyRegionSelection, called directly or from onEvent for
 * "ec_district_select" events. It updates this field and the district data, starts zipcode
 * fetches, sets or clears the error, and finishes with reportPickerClosed. pickerOpenTime of -1
 * means no picker open is waiting to be reported.
 */
package address.input

import androidx.fragment.app.FragmentManager
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AccessibilityBinder
import common.AccessibilityBuilder
import common.AddressFieldHelper
import app.ui.AddressFieldState
import app.ui.AddressInputRow
import app.ui.AddressMapExperiment
import app.ui.AddressStyleVersion
import app.ui.AddressTrackUtils
import common.ButtonType3
import common.CollectionUtils
import common.DimensionUtils
import app.ui.DistrictFormatter
import common.DistrictStatus
import common.DpConverter
import common.FieldError
import common.FragmentTaskOptions
import common.FragmentTaskRunner
import common.GsonProvider
import common.JsonSettings
import common.LayoutUtils
import common.LazyFactory2
import app.ui.StringParser
import common.ThemeUtils
import app.ui.ValueBinder
import app.ui.VersionCheck
import app.ui.ViewUtils5
import app.ui.ViewVisibility4
import app.ui.ViewVisibilityUtils3
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.icon.TuxIconView
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.SelectDistrictEvent
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.AddressBase
import com.ss.android.ugc.tiktok.lite.R
import compose.ComposeNode
import event.EventListener
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * fragmentManager is only passed on to show the zipcode recommendation, and autoRecommendZipcode
 * enables that fetch after a selection.
 */
class RegionSelectHelper(
    private val fieldView: AddressInputRow,
    private val fragmentManager: FragmentManager,
    private val viewModel: AddressEditViewModel,
    private val autoRecommendZipcode: Boolean
) : AddressFieldHelper, EventListener {
    /**
     * Set by bind and read by every other method. For "districts" its value holds a List of
     * Region, for "region" a Region, and for other keys the picked code or name.
     */
    private var fieldState: AddressFieldState? = null

    /**
     * Set after the first updateDistrictText call that reaches the configured-length check, so the
     * incomplete-district warning is shown at most once per helper.
     */
    private var districtLengthChecked = false
    /**
     * Becomes true on the first open and is never reset here; it is passed to each tracker report.
     */
    private var pickerOpened = false
    private val nodeLazy = LazyFactory2.createLazy { ComposeNode() }
    /**
     * Elapsed-realtime stamp of the latest open; reportPickerClosed reads it and resets it to -1.
     */
    private var pickerOpenTime: Long = -1

    fun bind(fn: AddressFieldState, highlighted: Boolean) {
        this.fieldState = fn
        // Only for new UI styles. The EU variant hides the XML bottom space and uses 16dp, other
        // new styles use 24dp; the remaining three spacings are 8, 12 and 8 dp.
        if (VersionCheck.isNewVersion(viewModel.clientConfig?.uiStyle)) {
            val bottomSpace: Int
            val isEUNewVersion = viewModel.clientConfig?.uiStyle == AddressStyleVersion.EU_NEW_VERSION.value
            if (isEUNewVersion) {
                fieldView.inputBottomSpaceFromXml?.let { bottomSpaceView ->
                    ViewUtils5.setVisibility(View.GONE, bottomSpaceView)
                }
                bottomSpace = DimensionUtils.roundToInt(DpConverter.dp(16))
            } else {
                bottomSpace = DimensionUtils.roundToInt(DpConverter.dp(24))
            }

            fieldView.applyTitleStyle(
                bottomSpace,
                DimensionUtils.roundToInt(DpConverter.dp(8)),
                DimensionUtils.roundToInt(DpConverter.dp(12)),
                DimensionUtils.roundToInt(DpConverter.dp(8)),
                highlighted
            )
        }
        // The text view is announced as a button with no label, matching its role as the tap
        // target that opens the picker.
        val accessibility = AccessibilityBuilder()
        accessibility.role = ButtonType3.BUTTON
        accessibility.label = null
        AccessibilityBinder.bind(fieldView.textViewFromXml, accessibility.build())
        fieldView.bindTitle(fn.item.title, fn.errorState())
        fieldView.textViewFromXml.hint = fn.item.hint
        // A null maxLines means no limit; otherwise extra lines are cut with a trailing ellipsis.
        fieldView.textViewFromXml.maxLines = fn.item.maxLines ?: Int.MAX_VALUE
        fieldView.textViewFromXml.ellipsize = TextUtils.TruncateAt.END
        // Validation is shown if the compose node already shows it or if every key item in the
        // edit state is filled.
        ValueBinder.bind(
            nodeLazy.value.isValidationVisible() || (viewModel.currentState() as AddressEditState).isAllKeyItemFilled(),
            fn.error,
            fieldView
        )
        // The four geo levels and "districts" are picker rows, "region" is the region row, and any
        // other key gets only the common setup above and below.
        when (fn.item.key) {
            "geo_l1", "geo_l2", "geo_l3", "geo_l4", "districts" -> {
                // Geo rows keep zero height until the view model holds a selected region with a
                // geoNameId, and only then wrap their content.
                val selectedRegion = viewModel.selectedRegion
                if (selectedRegion != null && selectedRegion.geoNameId != null) {
                    LayoutUtils.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, fieldView)
                } else {
                    LayoutUtils.setLayoutHeight(0, fieldView)
                }
                updateDistrictText()
                // The invalid message shows only when a hint exists and minLength holds one of the
                // two district status values; any other case hides it.
                if (StringParser.isNotEmpty(fieldState?.hint)) {
                    val status = fieldState?.minLength
                    if (status == DistrictStatus.DISTRICT_UPGRADE.value ||
                        status == DistrictStatus.ADDRESS_DISTRICT_INCOMPLETE.value
                    ) {
                        val message = fieldState?.hint
                        if (StringParser.isNotEmpty(message)) {
                            fieldView.addressInvalidMessageFromXml.text = message
                            ViewVisibilityUtils3.showView(fieldView.addressInvalidMessageFromXml)
                        }
                    } else {
                        ViewVisibilityUtils3.hideView(fieldView.addressInvalidMessageFromXml)
                    }
                } else {
                    ViewVisibilityUtils3.hideView(fieldView.addressInvalidMessageFromXml)
                }
                // Both the text and the content area open the picker through throttled listeners,
                // so quick repeated taps do not record several opens.
                val clickListener = { onPickerOpened() }
                ViewUtils5.setThrottledClick({ clickListener() }, fieldView.textViewFromXml)
                ViewUtils5.setThrottledClick({ clickListener() }, fieldView.contentViewFromXml)
                ViewVisibility4.setVisibility(View.VISIBLE, fieldView.arrowFromXml)
                // The arrow was just made visible; it is hidden again when the map experiment is
                // enabled.
                if (AddressMapExperiment.isEnabled()) {
                    fieldView.arrowFromXml?.let { arrow -> ViewVisibilityUtils3.hideView(arrow) }
                } else {
                    fieldView.arrowFromXml?.let { arrow -> ViewVisibility4.setVisibility(View.VISIBLE, arrow) }
                }
            }

            "region" -> {
                val selections = viewModel.regionInputData?.regionSelections
                // The chooser arrow appears only when there is more than one region to choose
                // from; with exactly one selection it is hidden.
                if (selections != null && selections.size > 1) {
                    fieldView.contentViewFromXml.findViewById<View>(R.id.azq)?.let { arrow ->
                        ViewVisibility4.setVisibility(View.VISIBLE, arrow)
                    }
                } else {
                    fieldView.contentViewFromXml.findViewById<View>(R.id.azq)?.let { arrow ->
                        ViewVisibilityUtils3.hideView(arrow)
                    }
                }
                LayoutUtils.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, fieldView)
                val region = fieldState?.value
                // Any value that is not a Region, including null, shows empty text.
                if (region is Region) {
                    fieldView.textViewFromXml.text = region.name
                } else {
                    fieldView.textViewFromXml.text = ""
                }
                ViewUtils5.setThrottledClick({ onPickerOpened() }, fieldView.contentViewFromXml)
            }
        }
        // For a row that is not visible, the row is reset and its inner input is made
        // non-focusable with no cursor, so taps reach the picker instead of opening a keyboard.
        // The title, text and icon are then tinted with the same theme color.
        if (!fn.visible) {
            ViewUtils5.resetState(fieldView)
            if (nodeLazy.value.isTitleTinted()) {
                fieldView.titleFromXml.setTextColor(
                    ThemeUtils.resolveColor(
                        R.attr.a0z,
                        fieldView.context
                    )
                )
            }
            ViewUtils5.setThrottledClick({ onPickerOpened() }, fieldView)
            ViewUtils5.setThrottledClick({ onPickerOpened() }, fieldView.contentViewFromXml)
            fieldView.contentViewFromXml.findViewById<View>(R.id.wvo).isFocusable = false
            fieldView.contentViewFromXml.findViewById<TextView>(R.id.wvo).isCursorVisible = false
            fieldView.contentViewFromXml.findViewById<View>(R.id.wvo).isFocusableInTouchMode = false
            fieldView.contentViewFromXml.findViewById<TextView>(R.id.wvo)
                .setTextColor(ThemeUtils.resolveColor(R.attr.a0z, fieldView.context))
            ViewUtils5.setThrottledClick({ onPickerOpened() }, fieldView.contentViewFromXml.findViewById<View>(R.id.wvo))

            // The icon tint is first cleared, then replaced with the theme color.
            ViewUtils5.setIconTint(fieldView.contentViewFromXml.findViewById<TuxIconView>(R.id.azq), null)
            fieldView.contentViewFromXml.findViewById<TuxIconView>(R.id.azq)
                .setTintColor(
                    ThemeUtils.resolveColor(
                        R.attr.a0z,
                        fieldView.context
                    )
                )
        }
        val tracker = viewModel.tracker
        // Only tracked keys report here, with no open time because no picker has been closed yet.
        if (AddressTrackUtils.isTrackedKey(fn.item?.key)) {
            tracker.reportAddressSubmit(fn, null, pickerOpened, null)
        }
    }

    /**
     * Runs from the click listeners set in bind. It stamps the open time for reportPickerClosed
     * and records a snapshot marked as opened. The focus report goes through the fragment task
     * runner only when an edit fragment instance exists.
     */
    fun onPickerOpened() {
        pickerOpened = true
        pickerOpenTime = SystemClock.elapsedRealtime()
        val field = fieldState
        AddressTrackUtils.updateSnapshot(
            field?.item?.key,
            field?.value,
            null,
            true
        )
        val tracker = viewModel.tracker
        AddressEditFragment.instance?.let { fragment ->
            FragmentTaskRunner.run(fragment, FragmentTaskOptions()) { tracker.reportFieldInputFocus(field) }
        }
    }

    fun reportPickerClosed() {
        // Acts only when an open is pending, so calling it twice, or without an earlier open,
        // reports nothing the second time.
        if (pickerOpenTime != -1L) {
            val field = fieldState
            AddressTrackUtils.updateSnapshot(
                field?.item?.key,
                field?.value,
                null,
                false
            )
            viewModel.tracker.reportAddressSubmit(fieldState, pickerOpenTime, pickerOpened, null)
            pickerOpenTime = -1
        }
    }

    /**
     * Applies the [regions] chosen in the picker to this field and to the district fields that depend on it.
     */
    @Suppress("UNCHECKED_CAST")
    fun applyRegionSelection(regions: List<Region>, addressBase: AddressBase?) {
        // Without a key the whole update is skipped, but the submit state and the close report
        // below still run.
        val fieldKey = fieldState?.item?.key
        if (fieldKey != null) {
            // Keys that use region codes store the code of the region whose key matches this
            // field, other keys store its name; a different result marks the form as changed.
            val finalRegionCode = if (viewModel.usesRegionCode(fieldKey)) {
                DistrictFormatter.findRegion(regions, fieldKey)?.code
            } else {
                DistrictFormatter.findRegion(regions, fieldKey)?.name
            }
            if (finalRegionCode != fieldState?.value) {
                viewModel.valueChanged = true
            }
            fieldState?.item?.key?.let {
                viewModel.clearFieldValue(it)
            }
            // Kept so the pending result check at the end can tell whether the selection changed
            // this field.
            val lastValue = fieldState?.value
            if (fieldState?.item?.key == "districts") {
                // The districts row stores a copy of the whole picked list and renders it as
                // joined text.
                fieldState?.value = regions.toList()
                updateDistrictText()
            } else {
                fieldState?.value = finalRegionCode
                val key = fieldState?.item?.key
                // Comma-separated keys; for example "geo_l1,geo_l2" gives two keys. Picked regions
                // with these district keys update nested sub-fields, and the rest update the
                // district directly.
                val districtCheckList: List<String> =
                    viewModel.clientConfig?.districtsConcatenateKeys?.split(",") ?: emptyList()
                // keep the district region list in sync with the level that was picked
                key?.let { k ->
                    var districtRegions: List<Region>? = regions
                    // A single pick is merged into the stored list, which is first seeded with
                    // placeholder regions from districtItemKeys when empty. For keys
                    // "geo_l1,geo_l2" and a pick on geo_l2 the result is [placeholder geo_l1,
                    // picked region]. With zero or several picks the picked list replaces the
                    // stored list as a whole.
                    if (regions.size == 1) {
                        if (viewModel.districtRegions.isNullOrEmpty()) {
                            viewModel.districtRegions = viewModel.clientConfig?.districtItemKeys?.split(",")
                                ?.map { itemKey -> Region("", null, null, itemKey, null, null, null) } ?: emptyList()
                        }
                        districtRegions = viewModel.districtRegions?.map { region ->
                            if (region.districtKey == k) {
                                ListProtector.get(regions, ZERO)
                            } else {
                                region
                            }
                        }
                        viewModel.districtRegions = districtRegions
                    }
                    viewModel.districtRegions = districtRegions
                }

                val state = viewModel.currentState() as AddressEditState
                val needCheck = regions.filter { regionModel ->
                    districtCheckList.contains(regionModel.districtKey)
                }
                val noCheck = regions.filterNot { regionModel ->
                    districtCheckList.contains(regionModel.districtKey)
                }
                // Each region outside the concatenate list is looked up again by its own district
                // key, and the name of the first match is written for that level.
                noCheck.forEach { regionModel ->
                    val geoLevel = regionModel.districtKey
                    val regionCode = DistrictFormatter.findRegion(regions, geoLevel)?.name
                    viewModel.updateDistrict(regionCode, geoLevel)
                }
                if (CollectionUtils.isNotEmpty(needCheck)) {
                    // For each form item whose key is in the concatenate list and whose value is a
                    // list of sub-field states, each sub-field whose key matches a picked region
                    // gets that code or name with its error cleared. Sub-fields with no match are
                    // kept unchanged.
                    state.inputItemVOList.forEach { field ->
                        if (districtCheckList.contains(field.item.key)) {
                            val fields = field.value
                            if (fields is List<*>) {
                                viewModel.updateDistrict(
                                    (fields as List<AddressFieldState>).map { subField ->
                                        (
                                            if (viewModel.usesRegionCode(subField.item.key)) {
                                                DistrictFormatter.findRegion(regions, subField.item.key)?.code
                                            } else {
                                                DistrictFormatter.findRegion(regions, subField.item.key)?.name
                                            }
                                            )?.let { regionValue ->
                                            subField.copy(
                                                value = regionValue, error = null
                                            )
                                        } ?: subField
                                    },
                                    field.item.key
                                )
                            }
                        }
                    }
                }
            }
            // Clearing hint and minLength keeps a later bind from showing the invalid-district
            // message again, because bind shows it only for a non-empty hint.
            ViewVisibilityUtils3.hideView(fieldView.addressInvalidMessageFromXml)
            fieldState?.let {
                it.hint = ""
                it.minLength = null
            }
            // The two zipcode paths exclude each other on autoRecommendZipcodeByDistrictList: when
            // that flag is not true, the recommendation is shown if the constructor flag allows
            // it. When it is true, the fetched result becomes the address prefix.
            if (autoRecommendZipcode) {
                val clientConfig = (viewModel.currentState() as AddressEditState).clientConfig
                if (clientConfig == null || clientConfig.autoRecommendZipcodeByDistrictList != true) {
                    val model = viewModel
                    val row = fieldView
                    val manager = fragmentManager
                    model.fetchAddressData("zipcode") {
                        model.showZipcodeRecommendation(it, row, manager)
                    }
                }
            }
            // Stored even when null, which is always the case for selections that come through
            // onEvent.
            viewModel.addressBase = addressBase
            val clientConfig = (viewModel.currentState() as AddressEditState).clientConfig
            if (clientConfig != null && clientConfig.autoRecommendZipcodeByDistrictList == true) {
                val model = viewModel
                model.fetchAddressData("zipcode", "zipcode") {
                    (model.currentState() as AddressEditState).item.addressPrefix = it?.result
                }
            }
            // A pending result check is consumed only when the value changed since before this
            // selection, and it then shows the verify error. Otherwise the error is cleared and a
            // pending check stays pending.
            if (viewModel.pendingResultCheck && fieldState?.value != lastValue) {
                val error = FieldError(fieldView.context.getString(R.string.htn))
                fieldState?.error = error
                fieldView.showVerifyResult(error)
                viewModel.pendingResultCheck = false
            } else {
                fieldState?.error = null
                fieldView.clearError()
            }
            viewModel.lastSelectTime = SystemClock.elapsedRealtime()
        }
        // Submit is enabled only when no field is invalid. The close report runs last, so the
        // tracker sees the final value.
        viewModel.updateSubmitEnabled(viewModel.invalidCount() == ZERO)
        reportPickerClosed()
    }

    /**
     * Districts are shown as each region's code, falling back to its name and then to empty text.
     * They are joined by the configured separator, otherwise ", " when single-line regions are
     * enabled, otherwise a newline; for example codes A and B in reverse order give "B\nA". Other
     * keys show their trimmed string value or empty text.
     */
    private fun updateDistrictText() {
        if (fieldState?.item?.key == "districts") {
            // A missing or non-list value clears the text and returns before the length check.
            var list = fieldState?.value as? List<*> ?: run {
                fieldView.textViewFromXml.text = ""
                return
            }
            if (viewModel.clientConfig?.enableDistrictReverseOrder == true) {
                list = list.reversed()
            }
            fieldView.textViewFromXml.text = list.map { district ->
                val region = district as Region?
                region?.code ?: region?.name ?: ""
            }.joinToString(
                (viewModel.clientConfig?.separatorForDistricts ?: if (viewModel.clientConfig?.enableSingleLineRegion == true) ", " else "\n"),
            ) { it }
            // Without a configured length this returns before the checked flag is set, so the
            // check can still run on a later call.
            val districtLength = viewModel.clientConfig?.addressDistrictLength ?: return
            try {
                // For example, a length of "3" with two districts shows the configured incomplete
                // message, or the default string when that message is empty. A length that fails
                // to parse skips the check, and the row is still marked as checked.
                if (!districtLengthChecked &&
                    districtLength.isNotEmpty() &&
                    list.size < CastIntegerProtector.parseInt(districtLength)
                ) {
                    val msg = viewModel.clientConfig?.addressDistrictInCompleteError
                        .takeUnless { it.isNullOrEmpty() }
                        ?: fieldView.context.getString(R.string.hmg)
                    fieldView.showVerifyResult(FieldError(msg))
                }
            } catch (e: Exception) {
                // a malformed length skips the check
            }
            districtLengthChecked = true
        } else {
            fieldView.textViewFromXml.text = (fieldState?.value as? String)?.trim() ?: ""
        }
    }

    companion object {
        /**
         * Used both as the first list index and as the invalid count that enables submit.
         */
        private const val ZERO = 0
    }

    override fun getViewName(): String = "RegionSelectHelper"

    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(eventName: String?, eventData: String?) {
        // Only a districts row reacts, and only to "ec_district_select". The payload is parsed
        // with the shared Gson instance, using a Kotlin reflection type or a TypeToken depending
        // on the JSON settings.
        if (fieldState?.item?.key == "districts" && eventName == "ec_district_select") {
            val districtEvent: SelectDistrictEvent = try {
                val gson = GsonProvider.getGson()
                val config = JsonSettings.getConfig()
                val type = if (config != null && config.useKotlinType) {
                    typeOf<SelectDistrictEvent>().javaType
                } else {
                    object : TypeToken<SelectDistrictEvent>() {}.type
                }
                // A payload that does not parse to a SelectDistrictEvent drops the event silently,
                // as does the caught exception below; null regions are also ignored.
                GsonProtectorUtils.fromJson(gson, eventData, type) as? SelectDistrictEvent ?: return
            } catch (e: s) {
                return
            }
            districtEvent.regions?.let { list ->
                applyRegionSelection(list, null)
            }
        }
    }
}
