package app.ui;

/**
 * Event carrying an int dialog type. equals compares only that int, and hashCode returns it
 * directly.
 */
public final class KaraokeDialogTypeChangeState extends AbstractSingletonBase {
   public final int dialogType;

   public KaraokeDialogTypeChangeState(int dialogType) {
      this.dialogType = dialogType;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof KaraokeDialogTypeChangeState)) {
         return false;
      } else {
         KaraokeDialogTypeChangeState other = (KaraokeDialogTypeChangeState)o;
         // A null argument or an object of another class returns false before this comparison is
         // reached.
         return this.dialogType == other.dialogType;
      }
   }

   public int hashCode() {
      // Equal dialog types give equal hashes; for example, dialogType 2 hashes to 2.
      return this.dialogType;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("KaraokeDialogTypeChangeState(dialogType=");
      builder.append(this.dialogType);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
