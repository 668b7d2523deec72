/*
 * Fills the AssemConfig handed to invoke with CustomizedBoardTextFontAssem as its type and
 * R.id.i2z as its layout id, changing the caller's object in place.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomizedBoardTextFontBinding extends BaseLambda implements Function1 {
          public CustomizedBoardTextFontBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig makes this cast throw
                    // ClassCastException before either field is written.
                    AssemConfig assemConfig = (AssemConfig) o;
                    assemConfig.type = ClassTypes.of(CustomizedBoardTextFontAssem.class);
                    assemConfig.layoutId = R.id.i2z;
                    return Unit.INSTANCE;
          }
}
