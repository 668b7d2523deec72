/*
 * Holds a content flag and a background flag as an immutable value; equals, hashCode and toString
 * all use only those two fields.
 */
package app.ui;

public final class ContentDiffPayloadV2 {
    
  public final boolean content;
  public final boolean background;
    
    public ContentDiffPayloadV2(final boolean content, final boolean background) {
        this.content = content;
        this.background = background;
    }
    
    /**
     * Only another ContentDiffPayloadV2 can compare equal, even one of a class with the same
     * fields.
     */
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContentDiffPayloadV2)) {
            return false;
        }
        final ContentDiffPayloadV2 contentDiffPayloadV2 = (ContentDiffPayloadV2)o;
        return this.content == contentDiffPayloadV2.content && this.background == contentDiffPayloadV2.background;
    }
    
    /**
     * Weights content by 31 before adding background, keeping hashes in step with equals.
     */
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.content) * 31 + ViewUtils5.hashBoolean(this.background);
    }
    
    /**
     * The text uses the DiffPayload prefix, the same as the sibling payload class.
     */
    public final String toString() {
      final StringBuilder append = StringBuilderUtils.newBuilder()
                .append("DiffPayload(content=");
      append.append(this.content);
    append.append(", background=");
        append.append(this.background);
                append.append(')');
        return StringBuilderUtils.build(append);
    }

}
