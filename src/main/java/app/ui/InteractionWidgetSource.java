/*
 * Immutable value key pairing a pipeline type with a template source id. equals, hashCode and
 * toString all use both fields, so equal pairs match as map or set keys.
 */
package app.ui;

public final class InteractionWidgetSource {

    public final PipelineType pipelineType;

    public final int templateSourceId;

    public InteractionWidgetSource(PipelineType pipelineType, int sourceId) {
        this.pipelineType = pipelineType;
        this.templateSourceId = sourceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InteractionWidgetSource)) {
            return false;
        } else {
            InteractionWidgetSource linkWidgetKey = (InteractionWidgetSource) other;
            // The pipeline types are compared by reference, then the source ids by value; both
            // must match.
            if (this.pipelineType != linkWidgetKey.pipelineType) {
                return false;
            } else {
                return this.templateSourceId == linkWidgetKey.templateSourceId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier mix; e.g. a pipeline hash of 7 and source id 2 give 7 * 31
        // + 2 = 219. A null pipelineType makes this throw.
        int result = this.pipelineType.hashCode();
        return result * 31 + this.templateSourceId;
    }

    @Override
    public final String toString() {
        return "InteractionWidgetSource(pipelineType=" + this.pipelineType + ", templateSourceId=" + this.templateSourceId + ')';
    }
}
