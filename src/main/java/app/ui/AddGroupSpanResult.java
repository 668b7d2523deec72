/*
 * Immutable result of adding a group span: the span type and whether the add succeeded. equals and
 * hashCode use both fields, and toString prints them.
 */
package app.ui;

public final class AddGroupSpanResult {
   public final GroupSpanType type;
   public final boolean isSuccess;

   public AddGroupSpanResult(GroupSpanType type, boolean isSuccess) {
      this.type = type;
      this.isSuccess = isSuccess;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AddGroupSpanResult)) {
         return false;
      } else {
         AddGroupSpanResult other = (AddGroupSpanResult)o;
         // The type is compared by reference, so equal results must hold the same type instance.
         if (this.type != other.type) {
            return false;
         } else {
            return this.isSuccess == other.isSuccess;
         }
      }
   }

   public int hashCode() {
      // type must be non-null, because its hashCode is called directly. Example: the type's hash h
      // and isSuccess true give h * 31 + hashBoolean(true).
      return this.type.hashCode() * 31 + ViewUtils5.hashBoolean(this.isSuccess);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("AddGroupSpanResult(type=");
      builder.append(this.type);
      builder.append(", isSuccess=");
      builder.append(this.isSuccess);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
