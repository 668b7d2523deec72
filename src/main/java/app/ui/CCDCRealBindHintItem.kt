/*
 * Wraps a function that supplies the hint data as a diff item that is compared only through that
 * function.
 */
package app.ui

class CCDCRealBindHintItem(val dataProvider: () -> RealBindHintData) : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CCDCRealBindHintItem) return false
        // The function object is compared, not the data it returns, so two items match only when
        // they hold an equal provider.
        if (dataProvider != other.dataProvider) return false
        return true
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    override fun hashCode(): Int {
        return dataProvider.hashCode()
    }

    override fun toString(): String {
        return "CCDCRealBindHintItem(dataProvider=$dataProvider)"
    }
}
