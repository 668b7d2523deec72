/*
 * Waits the given delay, then fetches a next action through the widget's repository and applies it
 * to the pop card view model. It proceeds only while the current card has no flash-sale atmosphere
 * info and getAdvancedFlashSale is exactly false.
 */
package app.ui

/**
 * 作用：多卡翻牌流程——延迟触发下一张卡交互联动逻辑。
 *
 * 核心方法：
 * 1、run 延迟并调用 `getMoreAction` 拉取下一卡，命中支持则 `applyMoreAction` 更新弹卡模型。
 */
internal class FlipCardNextActionTask(
    private val delayMillis: Long,
    private val widget: AbsECLiveExplanationCardWidget
) {

    suspend fun run() {
        DelayHelper.delay(delayMillis)
        val currentCard = widget.getPopCardViewModel().popupCardVO
        if (currentCard?.getFlashSaleAtmosphereInfo() != null) {
            return
        }
        // 仅当 advancedFlashSale 明确为 false 时继续
        if (widget.getPopCardViewModel().popupCardVO?.getAdvancedFlashSale() != false) {
            return
        }
        val traceData = widget.getPopCardViewModel().popupCardVO?.getNextActionInfo()?.traceData
        // A missing room id is sent as an empty string.
        val response = widget.repository.getMoreAction(
            widget.room?.getIdStr() ?: "",
            widget.sourceId,
            traceData
        )
        if (response != null && response.isSuccess && response.data?.data?.support == true) {
            // The card can change during the delay and the request, so both conditions are checked
            // again before applying.
            if (widget.getPopCardViewModel().popupCardVO?.getFlashSaleAtmosphereInfo() != null || widget.getPopCardViewModel().popupCardVO?.getAdvancedFlashSale() != false) {
                return
            }
            response.data?.data?.let {
                widget.getPopCardViewModel().applyMoreAction(
                    it,
                    {}
                )
            }
        }
    }
}
