/*
 * An abstract battle event fixed to type code 51, which getType reports back, and carrying the
 * platform name "operation_platform".
 */
package app.ui;

public abstract class OperationPlatformItem extends BattleEvent2 {

    public final String platformName;

    public final int typeCode;

    public OperationPlatformItem() {
        super(51);
        this.typeCode = 51;
        this.platformName = "operation_platform";
    }

    @Override
    public final int getType() {
        return typeCode;
    }

    public String getPlatformName() {
        return platformName;
    }
}
