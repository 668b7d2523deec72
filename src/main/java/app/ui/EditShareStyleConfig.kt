/*
 * Holds the share-style settings for an edit screen: a style, five on/off flags and a view-model
 * key, exposed as a ChannelSource. It is immutable, and equality, hashing and text form are
 * written out by hand over all seven properties. The style is compared by reference, while the
 * flags and the key are compared by value.
 */
package app.ui

class EditShareStyleConfig(
    val style: ShareStyle,
    val isCombineSaveToLocalAndSendToDm: Boolean,
    val isShowSaveToLocalCompliance: Boolean,
    val isShowQuickPublish: Boolean,
    val isShowQuickPublishAsStory: Boolean,
    val vmKey: String,
    val isSaveToLocalWithTypeOptions: Boolean
) : ChannelSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is EditShareStyleConfig) {
            return false
        }

        // The style must be the same instance, not merely equal. Two configs holding distinct but
        // equal style objects therefore compare unequal, even when every flag and key matches.
        return style === other.style &&
                isCombineSaveToLocalAndSendToDm == other.isCombineSaveToLocalAndSendToDm &&
                isShowSaveToLocalCompliance == other.isShowSaveToLocalCompliance &&
                isShowQuickPublish == other.isShowQuickPublish &&
                isShowQuickPublishAsStory == other.isShowQuickPublishAsStory &&
                vmKey == other.vmKey &&
                isSaveToLocalWithTypeOptions == other.isSaveToLocalWithTypeOptions
    }

    override fun hashCode(): Int {
        // Equal configs share the same style instance and have equal flags and key, so they
        // produce equal hashes. Each step multiplies the running value by 31 before adding the
        // next part.
        var result = style.hashCode()
        result = 31 * result + ViewUtils2.hashBoolean(isCombineSaveToLocalAndSendToDm)
        result = 31 * result + ViewUtils2.hashBoolean(isShowSaveToLocalCompliance)
        result = 31 * result + ViewUtils2.hashBoolean(isShowQuickPublish)
        result = 31 * result + ViewUtils2.hashBoolean(isShowQuickPublishAsStory)
        result = 31 * result + vmKey.hashCode()
        result = 31 * result + ViewUtils2.hashBoolean(isSaveToLocalWithTypeOptions)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        // The text form begins with EditShareStyle rather than the class name, which matters to
        // anyone searching logs for it.
        sb.append("EditShareStyle(style=").append(style)
        sb.append(", isCombineSaveToLocalAndSendToDm=").append(isCombineSaveToLocalAndSendToDm)
        sb.append(", isShowSaveToLocalCompliance=").append(isShowSaveToLocalCompliance)
        sb.append(", isShowQuickPublish=").append(isShowQuickPublish)
        sb.append(", isShowQuickPublishAsStory=").append(isShowQuickPublishAsStory)
        sb.append(", vmKey=").append(vmKey)
        sb.append(", isSaveToLocalWithTypeOptions=").append(isSaveToLocalWithTypeOptions)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
