/*
 * Reformats an EditText's text after each edit into runs of groupSize characters joined by
 * separator, trims it to a length that counts the separators, and puts the cursor after the same
 * number of non-separator characters it followed before. onChanged receives the raw text before
 * reformatting, and the text is only replaced when it changes.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class GroupingTextWatcher2( //世间编辑的editText
    private val editText: EditText,  //几个字符为一组
    private val groupSize: Int,  //显示的分隔符
    private val separator: String, inputMaxSize: Int,  //最大输入长度
    private val onChanged: (String) -> Unit
) : TextWatcher {
    //含分隔符的最大长度
    private val maxLength: Int

    init {
        //计算有多少个分组
        val groupCount = inputMaxSize / groupSize
        // Example: inputMaxSize 11 with groupSize 4 gives 11 + 2 − 0 = 13 ("xxxx xxxx xxx"), while
        // 8 gives 8 + 2 − 1 = 9, because no separator follows a full last group.
        maxLength =
            inputMaxSize + groupCount - if (inputMaxSize % groupSize > 0) 0 else 1
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        if (groupSize <= 0) {
            return
        }
        val inputText = s.toString()
        onChanged.invoke(inputText)
        val editNumber = editText.selectionStart
        //光标前去除分隔符后的字符数
        val prefixSpaceCount =
            inputText.substring(0, editNumber).replace(separator, "").length
        //去除旧分隔符后重新分组
        val sb = StringBuilder()
        var separatorCount = 0
        for (c in inputText) {
            if (c != separator[0]) {
                sb.append(c)
                // sb.length − separatorCount counts the kept characters when separator is one
                // character long, so a separator goes after every full group.
                if ((sb.length - separatorCount) % groupSize == 0) {
                    sb.append(separator)
                    separatorCount++
                }
            }
        }
        // 获取最后一个分隔符的索引 lastIndexOf
        val lastIndexOf = sb.lastIndexOf(separator)
        // 如果索引大于等于0并且是字符串末尾则移除指定索引位置的字符
        if (lastIndexOf >= 0 && lastIndexOf == sb.length - 1) {
            sb.deleteCharAt(lastIndexOf)
        }
        val newString = sb.toString()
        //新串是否比最大串还要大
        val finalString = if (newString.length > this.maxLength) newString.substring(
            0, this.maxLength
        ) else newString
        //光标前的完整分组数
        val prefixSpaceIndex = (prefixSpaceCount / groupSize)
        // With groupSize 4, 6 characters before the cursor give 2 + 1×5 = 7, and 4 give 5, which
        // the next check pulls back to 4, in front of the separator.
        var finalIndex = prefixSpaceCount % groupSize + prefixSpaceIndex * (groupSize + 1)
        if (finalIndex % (groupSize + 1) == 0) {
            finalIndex -= 1
        }
        finalIndex = if (finalIndex < 0) 0 else finalIndex
        finalIndex = if (finalIndex > finalString.length) finalString.length else finalIndex
        if (finalString != inputText) {
            editText.setText(finalString)
        }
        editText.setSelection(finalIndex)
    }
}
