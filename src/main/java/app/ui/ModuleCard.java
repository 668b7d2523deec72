/*
 * Wire message with scalar strings, a nested PrivacyPolicyStatement and two repeated lists;
 * ModuleCardAdapter.decode appends to icons and more_contents and sets the other fields directly.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class ModuleCard extends Message<ModuleCard, PolicyStatementBuilder> {
   public static final ProtoAdapter<ModuleCard> ADAPTER = new ModuleCardAdapter();
   public String module_name;
   public String more_text;
   public PrivacyPolicyStatement policy_statement;
   public String title;
   /**
    * The lists are created up front, so decode can add elements to them without a null check.
    */
   public List<CopyIcon> icons = EmptyListHolder.newMutableList();
   public List<TitleContent2> more_contents = EmptyListHolder.newMutableList();

   public ModuleCard() {
      super(ADAPTER, ByteString.EMPTY);
   }

   public PolicyStatementBuilder createBuilder() {
      return null;
   }

   @Override
   public PolicyStatementBuilder newBuilder() {
      this.createBuilder();
      return null;
   }
}
