/*
 * Enumerates 23 link-mic layout result kinds, with NoError first, followed by kinds for IM layout
 * data, layout model queries, link layouts, SEI layout keys, layout models and the link's state.
 * into converts a constant to the LinkMicLayoutErrorCode constant chosen by matching name. intoInt
 * gives a plain integer code, 0 for NoError, counting up by one in declaration order to 22. Both
 * methods use explicit switches, so a new constant needs a case in each, or it throws
 * NoWhenBranchException.
 */
package app.ui;

public enum LinkMicLayoutErrorKind {
    /**
     * Declaration order matches the intoInt numbering, so each ordinal equals its integer code
     * today. intoInt does not read ordinal(), so moving a constant changes ordinal() but not its
     * code.
     */
    NoError,
    ImApiLayoutStateInvalid,
    ImApiSpotListIsEmpty,
    ImApiLayoutKeyIsEmpty,
    SameLayoutInfo,
    NotStartFullScreen,
    /**
     * The four QueryLayoutModelError constants sit together as codes 6 to 9, with
     * DeserializeFailed at 6 and IoFailed at 9.
     */
    QueryLayoutModelErrorDeserializeFailed,
    QueryLayoutModelErrorOutOfLifeCycle,
    QueryLayoutModelErrorFileNotFound,
    QueryLayoutModelErrorIoFailed,
    /**
     * The five LinkLayout constants take codes 10 to 14, from LinkLayoutLayoutKeyBlock to
     * LinkLayoutEmptyLayoutContainerConfigs.
     */
    LinkLayoutLayoutKeyBlock,
    LinkLayoutKeyNotMatch,
    LinkLayoutPipelineCreateFailed,
    LinkLayoutBizContainerParamsInvalid,
    LinkLayoutEmptyLayoutContainerConfigs,
    SeiLayoutKeyIsEmpty,
    LayoutModelParamsIsInvalid,
    LayoutModelIsNone,
    LayoutModelParseFailed,
    ExtraGeckoResUpdatedFailure,
    OnlyUpdateLayoutData,
    /**
     * LinkIsClose and LinkIsNotConnected hold the last two codes, 21 and 22. A constant appended
     * after them gets a code only once intoInt has a case for it.
     */
    LinkIsClose,
    LinkIsNotConnected;

    /**
     * One shared instance, created at class initialisation.
     */
    public static final LinkMicLayoutErrorKindCompanion Companion = new LinkMicLayoutErrorKindCompanion();

    /**
     * Chooses the LinkMicLayoutErrorCode constant whose name matches this constant's name; for
     * example, SeiLayoutKeyIsEmpty becomes VAR_LINK_MIC_LAYOUT_ERROR_CODE_SEI_LAYOUT_KEY_IS_EMPTY.
     * Every declared constant has a case, so the result is never null.
     */
    public final LinkMicLayoutErrorCode into() {
        LinkMicLayoutErrorCode result;
        switch(this) {
            case NoError:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_NO_ERROR;
                break;
            case ImApiLayoutStateInvalid:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_IM_API_LAYOUT_STATE_INVALID;
                break;
            case ImApiSpotListIsEmpty:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_IM_API_SPOT_LIST_IS_EMPTY;
                break;
            case ImApiLayoutKeyIsEmpty:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_IM_API_LAYOUT_KEY_IS_EMPTY;
                break;
            case SameLayoutInfo:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_SAME_LAYOUT_INFO;
                break;
            case NotStartFullScreen:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_NOT_START_FULL_SCREEN;
                break;
            case QueryLayoutModelErrorDeserializeFailed:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_QUERY_LAYOUT_MODEL_ERROR_DESERIALIZE_FAILED;
                break;
            case QueryLayoutModelErrorOutOfLifeCycle:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_QUERY_LAYOUT_MODEL_ERROR_OUT_OF_LIFE_CYCLE;
                break;
            case QueryLayoutModelErrorFileNotFound:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_QUERY_LAYOUT_MODEL_ERROR_FILE_NOT_FOUND;
                break;
            case QueryLayoutModelErrorIoFailed:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_QUERY_LAYOUT_MODEL_ERROR_IO_FAILED;
                break;
            case LinkLayoutLayoutKeyBlock:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_LAYOUT_LAYOUT_KEY_BLOCK;
                break;
            case LinkLayoutKeyNotMatch:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_LAYOUT_KEY_NOT_MATCH;
                break;
            case LinkLayoutPipelineCreateFailed:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_LAYOUT_PIPELINE_CREATE_FAILED;
                break;
            case LinkLayoutBizContainerParamsInvalid:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_LAYOUT_BIZ_CONTAINER_PARAMS_INVALID;
                break;
            case LinkLayoutEmptyLayoutContainerConfigs:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_LAYOUT_EMPTY_LAYOUT_CONTAINER_CONFIGS;
                break;
            case SeiLayoutKeyIsEmpty:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_SEI_LAYOUT_KEY_IS_EMPTY;
                break;
            case LayoutModelParamsIsInvalid:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LAYOUT_MODEL_PARAMS_IS_INVALID;
                break;
            case LayoutModelIsNone:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LAYOUT_MODEL_IS_NONE;
                break;
            case LayoutModelParseFailed:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LAYOUT_MODEL_PARSE_FAILED;
                break;
            case ExtraGeckoResUpdatedFailure:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_EXTRA_GECKO_RES_UPDATED_FAILURE;
                break;
            case OnlyUpdateLayoutData:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_ONLY_UPDATE_LAYOUT_DATA;
                break;
            case LinkIsClose:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_IS_CLOSE;
                break;
            case LinkIsNotConnected:
                result = LinkMicLayoutErrorCode.VAR_LINK_MIC_LAYOUT_ERROR_CODE_LINK_IS_NOT_CONNECTED;
                break;
            // Reached only by a constant with no case above, and none of the current 23 constants
            // lacks one.
            default:
                throw new NoWhenBranchException();
        }

        return result;
    }

    /**
     * Returns the integer code by explicit case, counting up from 0 in declaration order. For
     * example, LayoutModelParseFailed is the nineteenth constant and returns 18.
     */
    public final int intoInt() {
        switch(this) {
            case NoError:
                return 0;
            case ImApiLayoutStateInvalid:
                return 1;
            case ImApiSpotListIsEmpty:
                return 2;
            case ImApiLayoutKeyIsEmpty:
                return 3;
            case SameLayoutInfo:
                return 4;
            case NotStartFullScreen:
                return 5;
            case QueryLayoutModelErrorDeserializeFailed:
                return 6;
            case QueryLayoutModelErrorOutOfLifeCycle:
                return 7;
            case QueryLayoutModelErrorFileNotFound:
                return 8;
            case QueryLayoutModelErrorIoFailed:
                return 9;
            case LinkLayoutLayoutKeyBlock:
                return 10;
            case LinkLayoutKeyNotMatch:
                return 11;
            case LinkLayoutPipelineCreateFailed:
                return 12;
            case LinkLayoutBizContainerParamsInvalid:
                return 13;
            case LinkLayoutEmptyLayoutContainerConfigs:
                return 14;
            case SeiLayoutKeyIsEmpty:
                return 15;
            case LayoutModelParamsIsInvalid:
                return 16;
            case LayoutModelIsNone:
                return 17;
            case LayoutModelParseFailed:
                return 18;
            case ExtraGeckoResUpdatedFailure:
                return 19;
            case OnlyUpdateLayoutData:
                return 20;
            case LinkIsClose:
                return 21;
            case LinkIsNotConnected:
                return 22;
            // Same guard as in into, so a constant added without a case here throws
            // NoWhenBranchException rather than producing a code.
            default:
                throw new NoWhenBranchException();
        }
    }

}
