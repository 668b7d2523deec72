/*
 * Sends the selected aspect ratio index to the callback and logs the click; deselection events are
 * ignored.
 */
package app.ui

class AspectRatioSelectListener(
    private val callback:(Int)->Unit,
    private val fragment: AIPlaygroundSettingsFragment
) : IntListener{

    override fun onAspectRatioSelected(index: Int, selected: Boolean) {
        if(selected){
            callback(index)
            //埋点 点击选择比例
            fragment.actions().mobAction.invoke("click_choose_aspect_ratio")
        }
    }


}
