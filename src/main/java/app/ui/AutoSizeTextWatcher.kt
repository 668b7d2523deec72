/*
 * Resizes an EditText's font as its text changes so that the whole text fits on one line of the
 * width from availableWidth. onTextChanged measures the text with the view's own Paint. It steps
 * the size up while the text still fits, or down until it fits, and then applies the result in
 * pixels. The other two callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.EditText

class AutoSizeTextWatcher(
    val textView: EditText, // 被监听的 EditText
    val maxTextSize: Int, // 最大字体
    val minTextSize: Int,// 最小字体
    val availableWidth: () -> Int
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        // The width is read again on every change, minus both paddings and an extra 16 dp margin.
        val maxWidth = (availableWidth() - textView.paddingStart - textView.paddingEnd - 16.dp.toIntPx()).toFloat()
        val step = 1
        val paint = textView.paint
        val measureWidth = paint.measureText(sequence.toString())
        if (measureWidth <= maxWidth) {
            // 以固定步长 step，从 textSize 往大的一点点的增加字号
            var i = textView.textSize
            // Grows one dp at a time while the text still fits maxWidth and the size stays within
            // maxTextSize.
            while (i + step.dp <= maxTextSize) {
                paint.textSize = i + step.dp
                if (paint.measureText(sequence.toString()) > maxWidth) {
                    break
                }
                i += step.dp
            }
            // 根据宽度获取到合适的字体之后设置字号
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, i.round())
        } else {
            // 以固定步长 step，从 textSize 往小的一点点的降低字号
            var i = textView.textSize
            // Each pass lowers the size first and then measures. The loop stops at the first size
            // that fits, or once i is no longer above minTextSize.
            while (i > minTextSize) {
                i -= step.dp
                paint.textSize = i
                if (paint.measureText(sequence.toString()) <= maxWidth) {
                    break
                }
            }
            // 根据宽度获取到合适的字体之后设置字号
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, i.round())
        }
    }
}
