/*
 * Bottom sheet dialog that shows a date, hour and minute picker and forwards taps outside its own
 * area to the count-down sticker view held in countDownPair. onCreate() builds the picker columns,
 * picking the mirrored row for right-to-left layouts, and sets the starting selection.
 * dispatchTouchEvent() takes any touch released outside the dismiss layer, works out which control
 * of the sticker view lies under it, and clicks or focuses that control. If no control matches,
 * the tap is simply consumed.
 */
package app.ui

import Y.ARunnableS93S0100000_8
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import java.util.GregorianCalendar

class LiveCountDownDialog(
    context: Context,
    val dialogTargetState: Long,
) : BaseSheetHost(context, R.style.hb) {

    /**
     * Set in onCreate(). dispatchTouchEvent() dereferences it with !!, so touches must not arrive
     * before onCreate() has run.
     */
    var dismissLayer: View? = null
    var countDownPair: CountDownPair? = null
    /**
     * Zero means no selection was given before onCreate(). The picker then starts at the current
     * time.
     */
    var selectTimeMillis: Long = 0L


    val dialogContentView: DateTimePickerView? by lazy {
        findViewById(R.id.mji)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // event.x and event.y are relative to the dialog window. A release outside the dismiss
            // layer's width and height counts as a tap outside the sheet.
            if (event.x < 0.0f || event.y < 0.0f || event.x >= dismissLayer!!.width || event.y >= dismissLayer!!.height) {
                val pair = countDownPair
                if (pair != null) {
                    val editText = pair.first.liveCountDownStickerView.edLiveTitle
                    // Raw screen coordinates are used here so the hit test works against the
                    // sticker view's controls, which lie outside the dialog window.
                    if (editText != null && isInsideView(event.rawX.toInt(), event.rawY.toInt(), editText)) {
                        focusAndShowKeyboard(pair.first.liveCountDownStickerView.edLiveTitle)
                        val sheet = pair.second
                        sheet.dismiss()
                        DialogHelper.onDismiss(sheet)
                        // Runs the posted task on the sticker view 200 ms later, after the sheet
                        // has been dismissed.
                        HandlerHook.viewPostDelay(pair.first, ARunnableS93S0100000_8(pair.first, 5), 200L)
                        // Sticker modes 2, 3 and 4 are reset to -1 when the title is focused this
                        // way.
                        if (pair.first.stickerMode == 2 || pair.first.stickerMode == 3 || pair.first.stickerMode == 4) {
                            pair.first.setStickerMode(-1)
                        }
                    } else {
                        val text = pair.first.liveCountDownStickerView.edLiveTitle?.let {
                            readLiveEditableText(
                                it,
                                EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUTCht9H4lAYPe+C+y1xhFJ1VDSby5gWRL060TeXVI2LSscvfhJiA==", null)
                            )
                        }
                        // Cancel is honored only while the title is empty or missing. Otherwise
                        // the checks fall through to confirm, and a tap anywhere else on the
                        // sticker view also confirms.
                        if ((text == null || text.isEmpty()) && pair.first.cancelView != null && isInsideView(
                                event.rawX.toInt(), event.rawY.toInt(), pair.first.cancelView!!
                            )
                        ) {
                            pair.first.cancelView?.performClick()
                        } else if (pair.first.confirmView != null && isInsideView(
                                event.rawX.toInt(), event.rawY.toInt(), pair.first.confirmView!!
                            )
                        ) {
                            pair.first.confirmView?.performClick()
                        } else if (isInsideView(event.rawX.toInt(), event.rawY.toInt(), pair.first)) {
                            pair.first.confirmView?.performClick()
                        }
                    }
                }
                // Every outside release is consumed, even when countDownPair is null or no control
                // was hit, so the dialog's own handling never sees it.
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sq)
        dismissLayer = findViewById(R.id.t2f)
        // 80 is Gravity.BOTTOM, so the sheet sits at the bottom of the window.
        window?.setGravity(80)
        // A value set by the caller before onCreate() is kept. Only zero is replaced.
        if (selectTimeMillis == 0L) {
            selectTimeMillis = System.currentTimeMillis()
        }
        dialogContentView?.let { pickerView ->
            val baseTime = dialogTargetState
            ViewUtils.inflate(pickerView.inflater, R.layout.sp, pickerView, true)
            // Right-to-left layouts use the mirrored picker row.
            if (pickerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // Only one of the two picker rows is visible, and the three picker fields are
                // bound to the row that is shown.
                ViewUtils.setVisibility(View.GONE, pickerView.findViewById(R.id.mwh))
                ViewUtils.setVisibility(View.VISIBLE, pickerView.findViewById(R.id.mwi))
                pickerView.datePicker = pickerView.findViewById(R.id.nzm)
                pickerView.hourPicker = pickerView.findViewById(R.id.jdc)
                pickerView.minutePicker = pickerView.findViewById(R.id.nw6)
            } else {
                ViewUtils.setVisibility(View.VISIBLE, pickerView.findViewById(R.id.mwh))
                ViewUtils.setVisibility(View.GONE, pickerView.findViewById(R.id.mwi))
                pickerView.datePicker = pickerView.findViewById(R.id.nzl)
                pickerView.hourPicker = pickerView.findViewById(R.id.jdb)
                pickerView.minutePicker = pickerView.findViewById(R.id.nw5)
            }
            // The calendar is based on dialogTargetState, and the day adapter builds its entries
            // from it.
            pickerView.calendar = GregorianCalendar()
            pickerView.calendar.timeInMillis = baseTime
            val datePicker = pickerView.datePicker
            datePicker.adapter = DayPickerAdapter(pickerView.context, pickerView.calendar)
            datePicker.maxValue = DayPickerAdapter.maxIndex()
            datePicker.minValue = 0
            datePicker.refresh()
            datePicker.invalidate()
            pickerView.datePicker.setTextAlign(Paint.Align.CENTER)
            // Limits the date column to half the screen width minus 80 dp in pixels. For example,
            // a 1080 px screen at 3x density gives 540 − 240 = 300 px.
            pickerView.datePicker.setMaxWidth(
                (ScreenUtils.getScreenWidth(pickerView.context) / 2.0f - ScreenUtils.dip2Px(80.0f, pickerView.context)).toInt()
            )
            pickerView.hourPicker.setTextAlign(Paint.Align.LEFT)
            pickerView.minutePicker.setTextAlign(Paint.Align.LEFT)
            DateTimePickerView.setupPicker(30, pickerView.datePicker)
            DateTimePickerView.setupPicker(23, pickerView.hourPicker)
            DateTimePickerView.setupPicker(59, pickerView.minutePicker)
            // Each column gets its own listener on the same picker view, so a change in any column
            // notifies that view.
            pickerView.datePicker.setOnValueChangedListener(PickerValueChangeListener(pickerView))
            pickerView.hourPicker.setOnValueChangedListener(PickerValueChangeListener(pickerView))
            pickerView.minutePicker.setOnValueChangedListener(PickerValueChangeListener(pickerView))
        }
        // Called after the adapter and listeners are in place, so the starting selection is
        // applied to fully built pickers.
        dialogContentView?.setSelectTimeMiles(selectTimeMillis)
    }
}
