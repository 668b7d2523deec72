/*
 * Bundles a main-track and a sub-track diff result into one value whose equality, hash and text
 * form come from just those two fields.
 */
package app.ui

class DiffResult(val mainTrackDiffResult: TrackUpdateInfo, val subTrackDiffResult: TrackChangeFlags) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiffResult) return false
        // Instances are equal only when both parts are equal.
        if (this.mainTrackDiffResult != other.mainTrackDiffResult) return false
        if (this.subTrackDiffResult != other.subTrackDiffResult) return false
        return true
    }

    public override fun hashCode(): Int {
        // Combines the field hashes as main*31 + sub, consistent with equals; hashes 2 and 5 give
        // 67.
        var hash = this.mainTrackDiffResult.hashCode()
        hash = hash * 31 + this.subTrackDiffResult.hashCode()
        return hash
    }

    public override fun toString(): String {
        val sb = StringBuilderUtils.newStringBuilder()
        sb.append("DiffResult(mainTrackDiffResult=")
        sb.append(this.mainTrackDiffResult)
        sb.append(", subTrackDiffResult=")
        sb.append(this.subTrackDiffResult)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
