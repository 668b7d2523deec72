/*
 * Holds a pair of flags, content and background, as an immutable value whose equality, hash and
 * text form depend on those two flags alone.
 */
package app.ui;

public final class ContentDiffPayload2 {
    
  public final boolean content;
    public final boolean background ;
    
     public ContentDiffPayload2(final boolean content, final boolean background) {
        this.content = content;
        this.background = background;
    }
   
   /**
    * Two payloads are equal when both flags match, so (true, false) equals another (true, false)
    * but not (true, true).
    */
   public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContentDiffPayload2)) {
            return false;
        }
        final ContentDiffPayload2 contentDiffPayload2 = (ContentDiffPayload2)o;
        return this.content == contentDiffPayload2.content && this.background == contentDiffPayload2.background;
    }
    
    /**
     * Multiplies the first flag's hash by 31 and adds the second's, so order matters and equal
     * payloads hash alike.
     */
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.content) * 31 + ViewUtils5.hashBoolean(this.background);
    }
    
  /**
   * For (true, false) this appends DiffPayload(content=true, background=false).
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
